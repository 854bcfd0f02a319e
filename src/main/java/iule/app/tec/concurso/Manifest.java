package iule.app.tec.concurso;

public final class Manifest {
	/**
	 * The permission name's prefix differs from this class's package name.
	 */
	public static final class permission {
		/**
		 * Permission to register to c2d messages
		 */
		public static final String C2D_MESSAGE="tecstyly.informatica.ratio.permission.C2D_MESSAGE";
	}
}
