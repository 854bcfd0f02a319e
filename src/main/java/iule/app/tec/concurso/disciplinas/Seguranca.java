/*
 * Pages through twelve resource-backed entries on one screen, showing a counter title and a
 * scrollable body. onCreate fills the array, shows the first entry and hooks the next and previous
 * buttons. Both share the questao index. Next wraps from the twelfth entry to the first, and
 * previous halts at the first.
 */
package iule.app.tec.concurso.disciplinas;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import iule.app.tec.concurso.AtividadeBannerInter;
import iule.app.tec.concurso.Conceito;
import iule.app.tec.concurso.R;

/*
O conteúdo da matéria segurança do aplicativo.
 */

public class Seguranca extends AtividadeBannerInter {

    /**
     * Slot currently displayed, between 0 and 11.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * Twelve slots. The length is reused for the "n/12" titles and for the wrap check, so the size
     * and the assignments below must agree.
     */
    private Conceito[] conceitos = new Conceito[12];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Has to run before findViewById so the lookups find the layout's views.
        setContentView(R.layout.conceitos);

        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Slot i gets title "(i+1)/12" and resource s(i+1), e.g. slot 11 gets "12/12" and s12.
        conceitos[0] = new Conceito("1/" + (conceitos.length), getString(R.string.s1));
        conceitos[1] = new Conceito("2/" + (conceitos.length), getString(R.string.s2));
        conceitos[2] = new Conceito("3/" + (conceitos.length), getString(R.string.s3));
        conceitos[3] = new Conceito("4/" + (conceitos.length), getString(R.string.s4));
        conceitos[4] = new Conceito("5/" + (conceitos.length), getString(R.string.s5));
        conceitos[5] = new Conceito("6/" + (conceitos.length), getString(R.string.s6));
        conceitos[6] = new Conceito("7/" + (conceitos.length), getString(R.string.s7));
        conceitos[7] = new Conceito("8/" + (conceitos.length), getString(R.string.s8));
        conceitos[8] = new Conceito("9/" + (conceitos.length), getString(R.string.s9));
        conceitos[9] = new Conceito("10/" + (conceitos.length), getString(R.string.s10));
        conceitos[10] = new Conceito("11/" + (conceitos.length), getString(R.string.s11));
        conceitos[11] = new Conceito("12/" + (conceitos.length), getString(R.string.s12));

        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Makes the body scrollable by touch for long texts.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != conceitos.length) {
                    questao++;
                    // Increment from 11 gives 12, which equals the length, so the index resets to
                    // 0 and "1/12" is shown.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No action at slot 0, so the index never drops below zero.
                if (questao != 0) {
                    questao--;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

    }

}
