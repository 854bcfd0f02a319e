/*
 * Presents eleven entries, loaded from string resources art1 to art11 into conceitos, one per
 * screen with a counter title such as "4/11". onCreate shows the first entry. The forward listener
 * advances questao and wraps after the last entry, while the backward listener decrements it only
 * when it is above 0.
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

public class Arquitetura extends AtividadeBannerInter {
	/**
	 * Current position in conceitos, always 0..10 after each listener runs; the constructor sets
	 * it to 0.
	 */
	private int questao;
	private Conceito[] conceitos;
	private TextView titulo, conceito;

	public Arquitetura() {
		questao = 0;
		conceitos = new Conceito[11];
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.conceitos);

		chamarInter();

		Button proximo, anterior;

		proximo = (Button) findViewById(R.id.proximo);
		anterior = (Button) findViewById(R.id.anterior);
		titulo = (TextView) findViewById(R.id.titulo);
		conceito = (TextView) findViewById(R.id.conceito);

		conceitos[0] = new Conceito("1/11", getString(R.string.art1));
		conceitos[1] = new Conceito("2/11", getString(R.string.art2));
		conceitos[2] = new Conceito("3/11", getString(R.string.art3));
		conceitos[3] = new Conceito("4/11", getString(R.string.art4));
		conceitos[4] = new Conceito("5/11", getString(R.string.art5));
		conceitos[5] = new Conceito("6/11", getString(R.string.art6));
		conceitos[6] = new Conceito("7/11", getString(R.string.art7));
		conceitos[7] = new Conceito("8/11", getString(R.string.art8));
		conceitos[8] = new Conceito("9/11", getString(R.string.art9));
		conceitos[9] = new Conceito("10/11", getString(R.string.art10));
		conceitos[10] = new Conceito("11/11", getString(R.string.art11));

		titulo.setText(conceitos[0].getTitulo());
		conceito.setText(conceitos[0].getConceito());
		// Scrolling is attached to the body view so that entries longer than the view can be read.
		conceito.setMovementMethod(new ScrollingMovementMethod());

		proximo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (questao != 11) {
					questao++;
					// With 11 entries the valid indexes are 0..10, so reaching 11 sends the
					// display back to entry 0, "1/11".
					if (questao == 11)
						questao = 0;

					titulo.setText(conceitos[questao].getTitulo());
					conceito.setText(conceitos[questao].getConceito());
				}
			}
		});

		anterior.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (questao != 0) {
					// Example: from entry 1 ("2/11") a click gives 0 and shows "1/11"; a further
					// click leaves it there.
					questao--;

					titulo.setText(conceitos[questao].getTitulo());
					conceito.setText(conceitos[questao].getConceito());
				}
			}
		});
	}

}
