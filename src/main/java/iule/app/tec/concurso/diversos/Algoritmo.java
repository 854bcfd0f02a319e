/*
 * Pages through ten entries whose titles and bodies both come from string resources, on the shared
 * layout with next and previous buttons. onCreate loads the array, shows entry 0 and registers two
 * listeners that move the shared questao index. Next wraps from the last entry to the first, and
 * previous stops at the first. The titles carry no position counter, so the screen does not show
 * how far along the reader is.
 */
package iule.app.tec.concurso.diversos;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import iule.app.tec.concurso.AtividadeBannerInter;
import iule.app.tec.concurso.Conceito;
import iule.app.tec.concurso.R;

/*
O conteúdo da matéria Teoria do Algoritmo do aplicativo.
 */

public class Algoritmo extends AtividadeBannerInter {

    /**
     * Shown slot, kept within 0 to 9 by the listeners.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * Ten slots, each assigned below. The wrap in the next handler uses this length, so an empty
     * slot would make a click throw.
     */
    private Conceito[] conceitos = new Conceito[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Layout first, so the findViewById calls can find its views.
        setContentView(R.layout.conceitos);

        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Title resources algoT00 to algoT09 pair with body resources algoC00 to algoC09 at the
        // same suffix as the array index.
        conceitos[0] = new Conceito(getString(R.string.algoT00),getString(R.string.algoC00));
        conceitos[1] = new Conceito(getString(R.string.algoT01),getString(R.string.algoC01));
        conceitos[2] = new Conceito(getString(R.string.algoT02),getString(R.string.algoC02));
        conceitos[3] = new Conceito(getString(R.string.algoT03),getString(R.string.algoC03));
        conceitos[4] = new Conceito(getString(R.string.algoT04),getString(R.string.algoC04));
        conceitos[5] = new Conceito(getString(R.string.algoT05),getString(R.string.algoC05));
        conceitos[6] = new Conceito(getString(R.string.algoT06),getString(R.string.algoC06));
        conceitos[7] = new Conceito(getString(R.string.algoT07),getString(R.string.algoC07));
        conceitos[8] = new Conceito(getString(R.string.algoT08),getString(R.string.algoC08));
        conceitos[9] = new Conceito(getString(R.string.algoT09),getString(R.string.algoC09));

        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Enables touch scrolling of the body text.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (questao != conceitos.length) {
                    questao++;
                    // From slot 9 the increment makes 10, equal to the length, so the index goes
                    // back to 0.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Nothing happens at slot 0, since previous does not wrap.
                if (questao != 0) {

                    questao--;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());

                }

            }

        });

    }

}
