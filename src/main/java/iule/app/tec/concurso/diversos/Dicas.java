/*
 * Pages through eighteen tips, each taking its title and its body from string resources, on the
 * shared layout with next and previous buttons. onCreate fills the array, shows the first tip and
 * registers listeners that share the questao index. Next wraps from the last tip back to the
 * first, and previous stops at the first. Every click reads the array by index, so all eighteen
 * slots must be set in onCreate.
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
O conteúdo da matéria Dicas do aplicativo.
 */

public class Dicas extends AtividadeBannerInter {

    /**
     * Current tip index, held within 0 to 17.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * Eighteen slots. The wrap check in the next handler relies on this length, so the size and
     * the assignments must match.
     */
    private Conceito[] conceitos = new Conceito[18];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Comes before the lookups so they can find the layout's views.
        setContentView(R.layout.conceitos);

        // Inherited helper, run before the buttons are wired.
        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Title resource dcN pairs with body resource dN, where N is the index plus one: slot 0
        // uses dc1 and d1, and slot 17 uses dc18 and d18.
        conceitos[0] = new Conceito(getString(R.string.dc1), getString(R.string.d1));
        conceitos[1] = new Conceito(getString(R.string.dc2), getString(R.string.d2));
        conceitos[2] = new Conceito(getString(R.string.dc3), getString(R.string.d3));
        conceitos[3] = new Conceito(getString(R.string.dc4), getString(R.string.d4));
        conceitos[4] = new Conceito(getString(R.string.dc5), getString(R.string.d5));
        conceitos[5] = new Conceito(getString(R.string.dc6), getString(R.string.d6));
        conceitos[6] = new Conceito(getString(R.string.dc7), getString(R.string.d7));
        conceitos[7] = new Conceito(getString(R.string.dc8), getString(R.string.d8));
        conceitos[8] = new Conceito(getString(R.string.dc9), getString(R.string.d9));
        conceitos[9] = new Conceito(getString(R.string.dc10), getString(R.string.d10));
        conceitos[10] = new Conceito(getString(R.string.dc11), getString(R.string.d11));
        conceitos[11] = new Conceito(getString(R.string.dc12), getString(R.string.d12));
        conceitos[12] = new Conceito(getString(R.string.dc13), getString(R.string.d13));
        conceitos[13] = new Conceito(getString(R.string.dc14), getString(R.string.d14));
        conceitos[14] = new Conceito(getString(R.string.dc15), getString(R.string.d15));
        conceitos[15] = new Conceito(getString(R.string.dc16), getString(R.string.d16));
        conceitos[16] = new Conceito(getString(R.string.dc17), getString(R.string.d17));
        conceitos[17] = new Conceito(getString(R.string.dc18), getString(R.string.d18));

        // Starts on slot 0, consistent with questao's initial value.
        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Allows touch scrolling when a tip is longer than the body view.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != conceitos.length) {
                    questao++;
                    // After slot 17 the increment reaches 18, equal to the length, so the index
                    // resets to 0 before the array is read.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Going back from the first tip is ignored rather than wrapped, keeping the index
                // non-negative.
                if (questao != 0) {
                    questao--;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

    }

}
