/*
 * Gives every screen a shared way to request and show an interstitial ad. Subclasses call
 * chamarInter once their own content is set, as Mais does in onCreate.
 */
package iule.app.tec.concurso;

import android.app.Activity;

import iule.app.tec.concurso.anuncios.Intersticial;

/**
 * Base of every screen of the app, which asks the ad network for an interstitial ad.
 */
public class AtividadeBannerInter extends Activity {

    /**
     * Asks for an interstitial ad for this screen and shows it when one comes. Without an ad the
     * screen just stays as it is.
     */
    protected void chamarInter() {
        Intersticial.pedir(this, new Intersticial.Resposta() {
            @Override
            public void carregado(Intersticial anuncio) {
                // Shows the ad handed back by the callback, not one kept by the screen.
                anuncio.mostrar();
            }

            @Override
            public void semAnuncio() {
            }
        });
    }
}
