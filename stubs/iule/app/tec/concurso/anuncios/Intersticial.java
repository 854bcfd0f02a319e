// Stand-in for the ad network's interstitial ad: records each request and always answers that no ad is available.
package iule.app.tec.concurso.anuncios;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ad network's interstitial ad. It keeps a record of the activities that asked
 * for one and always answers that no ad is available.
 */
public class Intersticial {

    /**
     * Activities that asked for an interstitial, in the order they asked.
     */
    public static final List<Activity> pedidos = new ArrayList<Activity>();

    /**
     * Answer to a request: an ad to show, or none.
     */
    public interface Resposta {
        void carregado(Intersticial anuncio);

        void semAnuncio();
    }

    /**
     * Records the request of the given activity and answers that no ad is available.
     */
    public static void pedir(Activity atividade, Resposta resposta) {
        pedidos.add(atividade);
        resposta.semAnuncio();
    }

    /**
     * Shows the ad. This stand-in never delivers one, so there is nothing to show.
     */
    public void mostrar() {
    }
}
