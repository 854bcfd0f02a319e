/*
 * Shows eleven text entries one at a time. onCreate loads them from string resources into
 * conceitos and displays entry 0. Two button listeners then change the shared index questao and
 * redraw titulo and conceito from that entry. Forward wraps past the last entry to the first;
 * backward stops at the first.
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

public class Ameacas extends AtividadeBannerInter {
    /**
     * Index of the entry on screen, held in 0..10 by the listeners; each new instance starts at 0.
     */
    private int questao;
    private Conceito[] conceitos;
    private TextView titulo, conceito;

    public Ameacas() {
        questao = 0;
        // The length 11 must match the eleven entries set in onCreate and the limit 11 in the
        // forward listener; otherwise a slot stays null or an index runs past the end.
        conceitos = new Conceito[11];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conceitos);

        chamarInter();

        Button proximo, anterior;

        proximo = (Button) findViewById(R.id.proximo);
        anterior = (Button) findViewById(R.id.anterior);
        titulo = (TextView) findViewById(R.id.titulo);
        conceito = (TextView) findViewById(R.id.conceito);

        // Titles are position counters such as "3/11", each paired with string resource ac1
        // through ac11.
        conceitos[0] = new Conceito("1/11", getString(R.string.ac1));
        conceitos[1] = new Conceito("2/11", getString(R.string.ac2));
        conceitos[2] = new Conceito("3/11", getString(R.string.ac3));
        conceitos[3] = new Conceito("4/11", getString(R.string.ac4));
        conceitos[4] = new Conceito("5/11", getString(R.string.ac5));
        conceitos[5] = new Conceito("6/11", getString(R.string.ac6));
        conceitos[6] = new Conceito("7/11", getString(R.string.ac7));
        conceitos[7] = new Conceito("8/11", getString(R.string.ac8));
        conceitos[8] = new Conceito("9/11", getString(R.string.ac9));
        conceitos[9] = new Conceito("10/11", getString(R.string.ac10));
        conceitos[10] = new Conceito("11/11", getString(R.string.ac11));

        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Lets the body text scroll when it is taller than its TextView.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != 11) {
                    questao++;
                    // Example: from entry 10 ("11/11") the index becomes 11 and resets to 0, so
                    // "1/11" shows next.
                    if (questao == 11)
                        questao = 0;

                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At entry 0 the click does nothing, so going back never wraps to "11/11".
                if (questao != 0) {
                    questao--;

                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });
    }

}
