/*
 * Shows eighteen entries from string resources one at a time, with a counter title and a
 * scrollable body. onCreate builds the array, displays slot 0 and registers next and previous
 * listeners. Both listeners move the shared questao index and redraw both views from the entry it
 * points to. Moving forward past the last entry wraps to the first, while moving back stops at the
 * first entry.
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
O conteúdo da matéria SO do aplicativo.
 */

public class SO extends AtividadeBannerInter {

    /**
     * Current slot, kept in the range 0 to 17 by the two listeners.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * Holds eighteen entries. Its length drives the "n/18" titles and the wrap in the next
     * handler, so any size change needs matching assignments below.
     */
    private Conceito[] conceitos = new Conceito[18];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before the view lookups, which would otherwise return null.
        setContentView(R.layout.conceitos);

        // Inherited from AtividadeBannerInter and run before the buttons get their listeners.
        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Titles count from 1 while indexes count from 0: slot 0 gets "1/18" with so1, and slot 17
        // gets "18/18" with so18.
        conceitos[0] = new Conceito("1/" + (conceitos.length), getString(R.string.so1));
        conceitos[1] = new Conceito("2/" + (conceitos.length), getString(R.string.so2));
        conceitos[2] = new Conceito("3/" + (conceitos.length), getString(R.string.so3));
        conceitos[3] = new Conceito("4/" + (conceitos.length), getString(R.string.so4));
        conceitos[4] = new Conceito("5/" + (conceitos.length), getString(R.string.so5));
        conceitos[5] = new Conceito("6/" + (conceitos.length), getString(R.string.so6));
        conceitos[6] = new Conceito("7/" + (conceitos.length), getString(R.string.so7));
        conceitos[7] = new Conceito("8/" + (conceitos.length), getString(R.string.so8));
        conceitos[8] = new Conceito("9/" + (conceitos.length), getString(R.string.so9));
        conceitos[9] = new Conceito("10/" + (conceitos.length), getString(R.string.so10));
        conceitos[10] = new Conceito("11/" + (conceitos.length), getString(R.string.so11));
        conceitos[11] = new Conceito("12/" + (conceitos.length), getString(R.string.so12));
        conceitos[12] = new Conceito("13/" + (conceitos.length), getString(R.string.so13));
        conceitos[13] = new Conceito("14/" + (conceitos.length), getString(R.string.so14));
        conceitos[14] = new Conceito("15/" + (conceitos.length), getString(R.string.so15));
        conceitos[15] = new Conceito("16/" + (conceitos.length), getString(R.string.so16));
        conceitos[16] = new Conceito("17/" + (conceitos.length), getString(R.string.so17));
        conceitos[17] = new Conceito("18/" + (conceitos.length), getString(R.string.so18));

        // Shows the first entry before any click, matching questao = 0.
        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Enables touch scrolling on the body when its text overflows the view.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != conceitos.length) {
                    questao++;
                    // From slot 17 the increment reaches 18, equal to the length, so the index
                    // returns to 0 before the array is read.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Going back from slot 0 is ignored rather than wrapped, which also keeps the
                // index from going negative.
                if (questao != 0) {
                    questao--;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

    }

}
