package br.net.jallanor.funcao;

/**
 * Classe que faz log dos comandos
 */
public class LogAviso {

	private static final boolean ativo = true;

	private enum Tag {

		SELECT("SLCT"), INSERT("INST"), UPDATE("UPDT"), DELETE("DELT"), LOGINFO("LOGI");

		private final String tag;

		private Tag(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}

	}

	private static boolean isAtivo() {
		return ativo;
	}

	/**
	 * Skips frames 0 to 2 (this method, log, show) so output starts at the caller of show, and
	 * stops at the first frame outside br.net.jallanor.
	 */
	private static String getStackTrace() {

		StackTraceElement[] stackTrace = new Throwable().getStackTrace();

		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 3; i < stackTrace.length && stackTrace[i].toString().contains("br.net.jallanor"); i++) {

			stringBuilder.append("\n").append(stackTrace[i]);

		}

		return stringBuilder.toString();

	}

	/**
	 * Realiza o log um aviso
	 * 
	 * @param aviso
	 *            Aviso
	 */
	private static void log(final String aviso) {

		if (isAtivo()) {

			Tag tag;

			// Prefix match is case-sensitive; anything else, including empty text, is tagged
			// LOGINFO.
			if (aviso.startsWith("SELECT"))
				tag = Tag.SELECT;
			else if (aviso.startsWith("INSERT"))
				tag = Tag.INSERT;
			else if (aviso.startsWith("UPDATE"))
				tag = Tag.UPDATE;
			else if (aviso.startsWith("DELETE"))
				tag = Tag.DELETE;
			else
				tag = Tag.LOGINFO;

			// Prints tag, a tab, the text, then the caller frames one per line.
			System.out.println(new StringBuilder(tag.getTag()).append("\t").append(aviso).append(getStackTrace())
					.append("\n ").toString());

		}

	}

	public static void show(final String aviso) {

		log(aviso);

	}

	public static void show(final int aviso) {

		log(String.valueOf(aviso));

	}

	public static void show(final double aviso) {

		log(String.valueOf(aviso));

	}

	public static void show(final StringBuilder aviso) {

		log(aviso.toString());

	}

	public static void show() {

		log("");

	}

}
