/*
 * Robolectric tests that open each screen and check its navigation. Menu screens must have exactly
 * one button per expected destination, and each button must start a declared activity. Concept
 * screens must step forward through a fixed number of distinct entries, wrap to the first, and
 * step back to the first without wrapping. Every opened screen must also have asked Intersticial
 * for an ad.
 */
package iule.app.tec.concurso;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import iule.app.tec.concurso.anuncios.Intersticial;
import iule.app.tec.concurso.disciplinas.*;
import iule.app.tec.concurso.diversos.*;

@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    /** Opens a screen; every screen's chamarInter must reach the ad network stand-in. */
    private static Activity abrir(Class<? extends Activity> tela) {
        Activity a = Robolectric.buildActivity(tela).setup().get();
        // Membership is checked for this activity instance, so requests from screens opened
        // earlier do not satisfy it.
        assertTrue(Intersticial.pedidos.contains(a));
        return a;
    }

    private static View raiz(Activity a) {
        // android.R.id.content holds what the activity set as its content view, and its first
        // child is the screen's root layout.
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void botoesAbrem(Class<? extends Activity> tela, Class<?>... destinos) {
        Activity a = abrir(tela);
        ViewGroup botoes = (ViewGroup) raiz(a);
        // An extra or missing button fails here, before any click.
        assertEquals(destinos.length, botoes.getChildCount());
        for (int i = 0; i < destinos.length; i++) {
            botoes.getChildAt(i).performClick();
            // Takes the intent queued by this click off the queue, so each button is checked
            // against its own destination. A click that starts nothing yields null and fails on
            // the next line.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(destinos[i].getName(), intent.getComponent().getClassName());
            // Fails when the target activity is not declared in the manifest.
            assertNotNull(a.getPackageManager().resolveActivity(intent, 0));
        }
    }

    @Test
    public void inicioAbreCincoTelas() {
        botoesAbrem(AtividadeInicial.class,
                Disciplinas.class, Dicas.class, Atalhos.class, Algoritmo.class, Mais.class);
    }

    @Test
    public void disciplinasAbremOitoMaterias() {
        botoesAbrem(Disciplinas.class, Redes.class, Programacao.class, BD.class, SO.class,
                Seguranca.class, Armazenamento.class, Arquitetura.class, Ameacas.class);
    }

    private static String entrada(Activity a) {
        String titulo = ((TextView) a.findViewById(R.id.titulo)).getText().toString();
        String texto = ((TextView) a.findViewById(R.id.conceito)).getText().toString();
        assertFalse(titulo.isEmpty() || texto.isEmpty());
        return titulo + "\n" + texto;
    }

    @Test
    public void conceitosAvancamDandoVoltaERecuamAtePrimeiro() {
        Object[][] telas = {{Redes.class, 30}, {Programacao.class, 19}, {BD.class, 11},
                {SO.class, 18}, {Seguranca.class, 12}, {Armazenamento.class, 11},
                {Arquitetura.class, 11}, {Ameacas.class, 11}, {Dicas.class, 18},
                {Atalhos.class, 42}, {Algoritmo.class, 10}};
        for (Object[] t : telas) {
            @SuppressWarnings("unchecked")
            Activity a = abrir((Class<? extends Activity>) t[0]);
            int n = (Integer) t[1];
            View proximo = a.findViewById(R.id.proximo), anterior = a.findViewById(R.id.anterior);
            // Only screens in the package of Redes show a counter. For Redes, the first entry must
            // begin with 1/30 followed by a line break.
            boolean numerada = a.getClass().getPackage() == Redes.class.getPackage();
            List<String> vistas = new ArrayList<String>();
            for (int i = 0; i < n; i++) {
                vistas.add(entrada(a));
                if (numerada) {
                    assertTrue(vistas.get(i).startsWith((i + 1) + "/" + n + "\n"));
                }
                proximo.performClick();
            }
            // After n forward clicks the screen has wrapped back to its first entry, and the set
            // size shows that no entry repeated before that.
            assertEquals(vistas.get(0), entrada(a));
            assertEquals(n, new HashSet<String>(vistas).size());
            for (int i = 1; i < n; i++) {
                proximo.performClick();
            }
            // From the last entry, each anterior click steps back by one. Algoritmo, for example,
            // goes from entry 10 down to entry 1, and the final click, made at entry 1, must leave
            // the screen there rather than wrap.
            for (int i = n - 1; i >= 0; i--) {
                assertEquals(vistas.get(i), entrada(a));
                anterior.performClick();
            }
            assertEquals(vistas.get(0), entrada(a));
        }
    }

    @Test
    public void maisMostraSeuTexto() {
        Activity a = abrir(Mais.class);
        assertEquals(a.getString(R.string.mais_texto), ((TextView) raiz(a)).getText().toString());
    }
}
