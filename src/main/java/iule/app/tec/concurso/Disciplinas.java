/*
 * Subject menu screen: it inflates its layout and has one handler per subject that starts that
 * subject's activity. Each subject screen is a separate activity pushed on the back stack, so Back
 * returns here.
 */
package iule.app.tec.concurso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import iule.app.tec.concurso.disciplinas.Ameacas;
import iule.app.tec.concurso.disciplinas.Armazenamento;
import iule.app.tec.concurso.disciplinas.Arquitetura;
import iule.app.tec.concurso.disciplinas.BD;
import iule.app.tec.concurso.disciplinas.Programacao;
import iule.app.tec.concurso.disciplinas.Redes;
import iule.app.tec.concurso.disciplinas.SO;
import iule.app.tec.concurso.disciplinas.Seguranca;

public class Disciplinas extends AtividadeBannerInter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.disciplinas);

        chamarInter();
    }

    /**
     * Like every handler here, this takes the clicked View only to fit the android:onClick
     * signature and ignores it. Adding a subject means a new activity class and a handler of this
     * same form for a button to name.
     */
    public void iniciarRedes(View v){
        startActivity(new Intent(this, Redes.class));
    }

    public void iniciarProgramacao(View v){
        startActivity(new Intent(this, Programacao.class));
    }

    public void iniciarBD(View v){
        startActivity(new Intent(this, BD.class));
    }

    public void iniciarSO(View v){
        startActivity(new Intent(this, SO.class));
    }

    public void iniciarSeguranca(View v){
        startActivity(new Intent(this, Seguranca.class));
    }

    public void iniciarArmazenamento(View v){
        startActivity(new Intent(this, Armazenamento.class));
    }

    public void iniciarArquitetura(View v){
        startActivity(new Intent(this, Arquitetura.class));
    }

    public void iniciarAmeacas(View v){
        startActivity(new Intent(this, Ameacas.class));
    }
}
