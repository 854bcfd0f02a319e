/*
 * Immutable pair of a title and its text, both fixed at construction and stored exactly as given,
 * null included.
 */
package iule.app.tec.concurso;

/**
 * One entry of a concept screen: its title and its text.
 */
public class Conceito {
    private final String titulo;
    private final String conceito;

    public Conceito(String titulo, String conceito) {
        this.titulo = titulo;
        this.conceito = conceito;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getConceito() {
        return conceito;
    }
}
