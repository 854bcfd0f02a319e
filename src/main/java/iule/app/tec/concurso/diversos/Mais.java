/*
 * Shows a single fixed layout and requests an interstitial ad over it.
 */
package iule.app.tec.concurso.diversos;

import android.os.Bundle;

import iule.app.tec.concurso.AtividadeBannerInter;
import iule.app.tec.concurso.R;

/*
Uma mensagem curta para quem estuda com o aplicativo.
 */

public class Mais extends AtividadeBannerInter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the ad request, so the screen already has its content behind
        // the ad.
        setContentView(R.layout.mais);

        chamarInter();
    }
}
