/*
 * Starts the app the way a launcher tap would and prints every text on the first screen. The
 * launcher intent names the activity class, Robolectric builds that activity and brings it up, and
 * a recursive walk of the window's view tree prints the text of each TextView.
 */
package iule.app.tec.concurso;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Início do aplicativo com o Robolectric no papel do Android: abre a atividade do lançador e
 * imprime os textos da tela. Rodar com mvn -q test -Dtest=IniciarApp.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // fails with a NullPointerException.
        Intent lancador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> classe = Class.forName(lancador.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity atividade = Robolectric.buildActivity(classe, lancador).setup().get();
        imprimir(atividade.getWindow().getDecorView());
    }

    private static void imprimir(View view) {
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses print here too. Leaf views of any other kind
            // print nothing.
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                imprimir(grupo.getChildAt(i));
            }
        }
    }
}
