/*
 * Lists forty-two keyboard shortcuts one per screen, with the key combination as the title and its
 * explanation from a string resource as the body. onCreate fills the array, shows the first
 * shortcut and wires next and previous buttons to the shared questao index. Next wraps from the
 * last shortcut to the first, and previous stops at the first. Unlike the numbered screens, titles
 * here are the key names themselves, so no position counter is shown.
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
O conteúdo da matéria Atalhos do aplicativo.
 */

public class Atalhos extends AtividadeBannerInter {

    /**
     * Index of the shortcut on screen, kept between 0 and 41 by the listeners.
     */
    private int questao = 0;
    private TextView titulo;
    private TextView conceito;

    /**
     * Forty-two slots, all filled below. Adding a shortcut means raising this size and adding an
     * assignment, or the wrap logic would reach a null slot.
     */
    private Conceito[] conceitos = new Conceito[42];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Sets the layout before the views are looked up, otherwise findViewById returns null.
        setContentView(R.layout.conceitos);

        // Inherited from AtividadeBannerInter and called once per creation.
        chamarInter();

        final Button proximo = (Button) findViewById(R.id.proximo);
        final Button anterior = (Button) findViewById(R.id.anterior);
        // Kept in fields so the listeners can rewrite them.
        titulo = (TextView)findViewById(R.id.titulo);
        conceito = (TextView)findViewById(R.id.conceito);

        // Titles are string literals in the code, not resources, so they do not change with the
        // device's resource set, while the bodies do. Body resource numbers run one ahead of the
        // index: slot 0 uses atl01.
        conceitos[0] = new Conceito("F1",getString(R.string.atl01));
        conceitos[1] = new Conceito("F2",getString(R.string.atl02));
        conceitos[2] = new Conceito("F3",getString(R.string.atl03));
        conceitos[3] = new Conceito("F4",getString(R.string.atl04));
        conceitos[4] = new Conceito("F5",getString(R.string.atl05));
        conceitos[5] = new Conceito("F6",getString(R.string.atl06));
        // The pairing is by position, not by key name: slot 6 is titled "F10" but reads atl07.
        conceitos[6] = new Conceito("F10",getString(R.string.atl07));
        conceitos[7] = new Conceito("Alt+F4",getString(R.string.atl08));
        conceitos[8] = new Conceito("Alt+Esc",getString(R.string.atl09));
        conceitos[9] = new Conceito("Alt+letra sublinhada",getString(R.string.atl10));
        conceitos[10] = new Conceito("Alt+Enter",getString(R.string.atl11));
        conceitos[11] = new Conceito("Alt+Barra de Espaços",getString(R.string.atl12));
        conceitos[12] = new Conceito("Alt+Seta para a esquerda",getString(R.string.atl13));
        conceitos[13] = new Conceito("Alt+Seta para a direita",getString(R.string.atl14));
        conceitos[14] = new Conceito("Alt+Page Up",getString(R.string.atl15));
        conceitos[15] = new Conceito("Alt+Page Down",getString(R.string.atl16));
        conceitos[16] = new Conceito("Alt+Tab",getString(R.string.atl17));
        conceitos[17] = new Conceito("Ctrl+F4",getString(R.string.atl18));
        conceitos[18] = new Conceito("Ctrl+A",getString(R.string.atl19));
        conceitos[19] = new Conceito("Ctrl+C (ou Ctrl+Insert)",getString(R.string.atl20));
        conceitos[20] = new Conceito("Ctrl+D (ou Delete)",getString(R.string.atl21));
        conceitos[21] = new Conceito("Ctrl+R (ou F5)",getString(R.string.atl22));
        conceitos[22] = new Conceito("Ctrl+V (ou Shift+Insert)",getString(R.string.atl23));
        conceitos[23] = new Conceito("Ctrl+X",getString(R.string.atl24));
        conceitos[24] = new Conceito("Ctrl+Y",getString(R.string.atl25));
        conceitos[25] = new Conceito("Ctrl+Z",getString(R.string.atl26));
        // Some titles name several keys or variants in one entry, so a long title may wrap in the
        // title view.
        conceitos[26] = new Conceito("Ctrl+sinal de mais (+) ou Ctrl+sinal de menos (-)",getString(R.string.atl27));
        conceitos[27] = new Conceito("Ctrl+Roda de rolagem do mouse",getString(R.string.atl28));
        conceitos[28] = new Conceito("Ctrl+Seta para a direita",getString(R.string.atl29));
        conceitos[29] = new Conceito("Ctrl+Seta para a esquerda",getString(R.string.atl30));
        conceitos[30] = new Conceito("Ctrl+Seta para baixo",getString(R.string.atl31));
        conceitos[31] = new Conceito("Ctrl+Seta para cima",getString(R.string.atl32));
        conceitos[32] = new Conceito("Ctrl+Alt+Tab",getString(R.string.atl33));
        conceitos[33] = new Conceito("Ctrl+tecla de direção (para ir até um item)+Barra de espaço",getString(R.string.atl34));
        conceitos[34] = new Conceito("Ctrl+Shift com uma tecla de direção",getString(R.string.atl35));
        conceitos[35] = new Conceito("Ctrl+Esc",getString(R.string.atl36));
        conceitos[36] = new Conceito("Ctrl+Shift+Esc",getString(R.string.atl37));
        conceitos[37] = new Conceito("Ctrl+Shift",getString(R.string.atl38));
        conceitos[38] = new Conceito("Ctrl+Barra de Espaço",getString(R.string.atl39));
        conceitos[39] = new Conceito("Shift+F10",getString(R.string.atl40));
        conceitos[40] = new Conceito("Shift com qualquer tecla de direção",getString(R.string.atl41));
        // Last slot, index 41, matching the array size of 42.
        conceitos[41] = new Conceito("Esc",getString(R.string.atl42));

        // Shows "F1" first to match questao's initial 0.
        titulo.setText(conceitos[0].getTitulo());
        conceito.setText(conceitos[0].getConceito());
        // Lets longer explanations be scrolled by touch.
        conceito.setMovementMethod(new ScrollingMovementMethod());

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questao != conceitos.length) {
                    questao++;
                    // From slot 41 the increment gives 42, equal to the length, so the index
                    // returns to 0 and "F1" shows again.
                    if (questao == conceitos.length) questao = 0;
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

        anterior.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // At slot 0 the press is ignored, so "Esc" cannot be reached by going backwards
                // from "F1".
                if (questao != 0) {
                    questao--;
                    // Title and body are updated from the same slot so each key name stays with
                    // its own explanation.
                    titulo.setText(conceitos[questao].getTitulo());
                    conceito.setText(conceitos[questao].getConceito());
                }
            }
        });

    }

}
