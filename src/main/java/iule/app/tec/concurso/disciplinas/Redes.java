/*
 * Pages through thirty text entries, one at a time, on a single layout with a title view, a body
 * view and next/previous buttons. onCreate fills the whole array from string resources, shows the
 * first entry, then attaches two click listeners that share the questao index with the activity.
 * The next listener moves forward and wraps from the last entry back to the first. The previous
 * listener stops at the first entry without wrapping. Both handlers read conceitos by index, so
 * every slot must be filled before a button can be pressed.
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
O conteúdo da matéria redes do aplicativo.
 */

public class Redes extends AtividadeBannerInter {

    /**
     * Index of the entry on screen. It starts at 0 to match what onCreate shows first, and the two
     * listeners keep it between 0 and conceitos.length - 1.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * The size of thirty also sets each title's denominator and the wrap point in the next
     * handler. Changing the size without adding or removing matching entries leaves null slots,
     * and showing one would throw.
     */
    private Conceito[] conceitos = new Conceito[30];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find no views and
        // return null.
        setContentView(R.layout.conceitos);

        // Calls the helper inherited from AtividadeBannerInter once per creation, before the views
        // are wired.
        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        // titulo and conceito are fields rather than locals because the click listeners update
        // them later.
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Each title is position/total, so slot 0 reads "1/30" and slot 29 reads "30/30". The body
        // text comes from resources r1 to r30 in order.
        conceitos[0] = new Conceito("1/" + (conceitos.length), getString(R.string.r1));
        conceitos[1] = new Conceito("2/" + (conceitos.length), getString(R.string.r2));
        conceitos[2] = new Conceito("3/" + (conceitos.length), getString(R.string.r3));
        conceitos[3] = new Conceito("4/" + (conceitos.length), getString(R.string.r4));
        conceitos[4] = new Conceito("5/" + (conceitos.length), getString(R.string.r5));
        conceitos[5] = new Conceito("6/" + (conceitos.length), getString(R.string.r6));
        conceitos[6] = new Conceito("7/" + (conceitos.length), getString(R.string.r7));
        conceitos[7] = new Conceito("8/" + (conceitos.length), getString(R.string.r8));
        conceitos[8] = new Conceito("9/" + (conceitos.length), getString(R.string.r9));
        conceitos[9] = new Conceito("10/" + (conceitos.length), getString(R.string.r10));
        conceitos[10] = new Conceito("11/" + (conceitos.length), getString(R.string.r11));
        conceitos[11] = new Conceito("12/" + (conceitos.length), getString(R.string.r12));
        conceitos[12] = new Conceito("13/" + (conceitos.length), getString(R.string.r13));
        conceitos[13] = new Conceito("14/" + (conceitos.length), getString(R.string.r14));
        conceitos[14] = new Conceito("15/" + (conceitos.length), getString(R.string.r15));
        conceitos[15] = new Conceito("16/" + (conceitos.length), getString(R.string.r16));
        conceitos[16] = new Conceito("17/" + (conceitos.length), getString(R.string.r17));
        conceitos[17] = new Conceito("18/" + (conceitos.length), getString(R.string.r18));
        conceitos[18] = new Conceito("19/" + (conceitos.length), getString(R.string.r19));
        conceitos[19] = new Conceito("20/" + (conceitos.length), getString(R.string.r20));
        conceitos[20] = new Conceito("21/" + (conceitos.length), getString(R.string.r21));
        conceitos[21] = new Conceito("22/" + (conceitos.length), getString(R.string.r22));
        conceitos[22] = new Conceito("23/" + (conceitos.length), getString(R.string.r23));
        conceitos[23] = new Conceito("24/" + (conceitos.length), getString(R.string.r24));
        conceitos[24] = new Conceito("25/" + (conceitos.length), getString(R.string.r25));
        conceitos[25] = new Conceito("26/" + (conceitos.length), getString(R.string.r26));
        conceitos[26] = new Conceito("27/" + (conceitos.length), getString(R.string.r27));
        conceitos[27] = new Conceito("28/" + (conceitos.length), getString(R.string.r28));
        conceitos[28] = new Conceito("29/" + (conceitos.length), getString(R.string.r29));
        conceitos[29] = new Conceito("30/" + (conceitos.length), getString(R.string.r30));

        // Shows slot 0 so the screen matches questao's starting value.
        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Lets the body view scroll its text by touch when an entry is longer than the view.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != conceitos.length) {
                    questao++;
                    // Wraps past the end. From slot 29 the increment gives 30, which equals the
                    // length, so questao resets to 0 and "1/30" shows again.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At slot 0 a press does nothing. Unlike the next button, there is no wrap to the
                // last entry.
                if (questao != 0) {
                    questao--;
                    // Title and body are set together so both views always belong to the same
                    // entry.
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

    }

}
