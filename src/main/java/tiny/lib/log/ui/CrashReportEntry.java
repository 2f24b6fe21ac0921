package tiny.lib.log.ui;

import java.io.File;
import java.util.List;

/**
 * Информация об отчете.
 */
final class CrashReportEntry
{
	public final boolean valid;
	public final File file;
	public final List<String> lines;
	public final String name;
	
	/**
	 * Создает сущность из файла.
	 * @param file файл
	 */
	public CrashReportEntry(File file)
	{
		this.file = file;
		this.lines = null;
		name = file.getName();
		// A file of four bytes or fewer counts as invalid, as does a directory or a missing file.
		valid = file.isFile() && file.length() > 4;
	}

	/**
	 * Создает сущность из списка строк.
	 * @param fileName имя файла
	 * @param lines строки, составляющие содержимое
	 */
	public CrashReportEntry(String fileName, List<String> lines)
	{
		this.file = null;
		this.lines = lines;
		this.name = fileName;
		// Null lines throws here; an empty list gives an invalid entry.
		this.valid = !lines.isEmpty();
	}
}
