/*
 * Pages through nineteen entries, read from string resources p1 to p19 into conceitos and shown
 * with a counter title such as "7/19". onCreate fills the array and shows entry 0. The forward
 * listener advances the shared index questao and wraps from the last entry to the first, while the
 * backward listener decrements it only when it is above 0, so it never wraps.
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

public class Programacao extends AtividadeBannerInter {
    /**
     * Position of the shown entry, kept in 0..18 by both listeners and set to 0 by the
     * constructor.
     */
    private int questao;
    private Conceito[] conceitos;
    private TextView titulo, conceito;

    public Programacao() {
        questao = 0;
        // Nineteen slots, matching the nineteen assignments in onCreate and the limit 19 in the
        // forward listener; all three must change together when an entry is added or removed.
        conceitos = new Conceito[19];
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
        // These lookups need the layout from setContentView to be in place; otherwise findViewById
        // finds nothing and returns null.
        conceito = (TextView) findViewById(R.id.conceito);

        conceitos[0] = new Conceito("1/19", getString(R.string.p1));
        conceitos[1] = new Conceito("2/19", getString(R.string.p2));
        conceitos[2] = new Conceito("3/19", getString(R.string.p3));
        conceitos[3] = new Conceito("4/19", getString(R.string.p4));
        conceitos[4] = new Conceito("5/19", getString(R.string.p5));
        conceitos[5] = new Conceito("6/19", getString(R.string.p6));
        conceitos[6] = new Conceito("7/19", getString(R.string.p7));
        conceitos[7] = new Conceito("8/19", getString(R.string.p8));
        conceitos[8] = new Conceito("9/19", getString(R.string.p9));
        conceitos[9] = new Conceito("10/19", getString(R.string.p10));
        conceitos[10] = new Conceito("11/19", getString(R.string.p11));
        conceitos[11] = new Conceito("12/19", getString(R.string.p12));
        conceitos[12] = new Conceito("13/19", getString(R.string.p13));
        conceitos[13] = new Conceito("14/19", getString(R.string.p14));
        conceitos[14] = new Conceito("15/19", getString(R.string.p15));
        conceitos[15] = new Conceito("16/19", getString(R.string.p16));
        conceitos[16] = new Conceito("17/19", getString(R.string.p17));
        conceitos[17] = new Conceito("18/19", getString(R.string.p18));
        conceitos[18] = new Conceito("19/19", getString(R.string.p19));

        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Enables scrolling of long entry text inside the body view.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != 19) {
                    questao++;
                    // Example: from entry 18 ("19/19") the index goes to 19 and resets to 0, so
                    // "1/19" appears.
                    if (questao == 19)
                        questao = 0;

                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At entry 0 the click is ignored; from entry 1 it returns to "1/19".
                if (questao != 0) {
                    questao--;

                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });
    }

}
