/*
 * Shows the start screen layout and opens one of five other screens: each handler starts its
 * activity with an explicit Intent naming that class, so the new screen goes on top of this one.
 */
package iule.app.tec.concurso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import iule.app.tec.concurso.diversos.Algoritmo;
import iule.app.tec.concurso.diversos.Atalhos;
import iule.app.tec.concurso.diversos.Dicas;
import iule.app.tec.concurso.diversos.Mais;

public class AtividadeInicial extends AtividadeBannerInter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.atividade_inicial);

        chamarInter();
    }

    /**
     * Each handler has the public void name(View) form that an android:onClick layout attribute
     * needs; the clicked View is never read.
     */
    public void disciplinas(View v){
        startActivity(new Intent(this, Disciplinas.class));
    }

    public void dicas(View v){
        startActivity(new Intent(this, Dicas.class));
    }

    public void atalhos(View v){
        startActivity(new Intent(this, Atalhos.class));
    }

    public void algoritmo(View v){
        startActivity(new Intent(this, Algoritmo.class));
    }

    public void mais(View v){
        startActivity(new Intent(this, Mais.class));
    }
}
