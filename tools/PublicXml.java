/*
 * Reads R.java into a map from each nested class name to its field names and hex ids, then
 * collects the resource names defined under the res directory, grouped by type. It writes an id
 * declaration for every name in R's id class, then a public entry for each defined name whose type
 * and name have an id in R.
 */
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build tool: writes the public.xml that pins every resource defined under res to the id that the first
 * commit's R.java gives it, and declares that R's ids, so that aapt makes R with the same values.
 * Usage: java tools/PublicXml.java R.java resDir out/values/public.xml
 */
public class PublicXml {

	public static void main(String[] args) throws Exception {
		final Map<String, Map<String, String>> ids = new LinkedHashMap<String, Map<String, String>>();
		Map<String, String> current = null;
		final Pattern cls = Pattern.compile("public static final class (\\w+)");
		final Pattern entry = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+);");
		// A class line starts a new map; field lines before any class are skipped because current
		// is still null.
		for (String line : Files.readAllLines(new File(args[0]).toPath())) {
			Matcher m = cls.matcher(line);
			if (m.find()) {
				current = new LinkedHashMap<String, String>();
				ids.put(m.group(1), current);
			}
			m = entry.matcher(line);
			if (m.find() && current != null) {
				current.put(m.group(1), m.group(2));
			}
		}

		final Map<String, TreeSet<String>> defined = new LinkedHashMap<String, TreeSet<String>>();
		final Pattern value = Pattern.compile("<(string-array|integer-array|string|dimen|integer|style|attr|color|bool|array|item)\\b([^>]*?)\\bname=\"([^\"]+)\"");
		final Pattern itemType = Pattern.compile("\\btype=\"(\\w+)\"");
		for (File dir : new File(args[1]).listFiles()) {
			// Qualifiers are dropped, so drawable-hdpi and drawable both count as drawable, and
			// their files merge into one set.
			final String type = dir.getName().split("-")[0];
			for (File f : dir.listFiles()) {
				if (!type.equals("values")) {
					// The extension, plus a nine-patch's .9, is removed: button.9.png becomes
					// button.
					add(defined, type, f.getName().replaceAll("(\\.9)?\\.\\w+$", ""));
					continue;
				}
				final Matcher m = value.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
				while (m.find()) {
					String t = m.group(1);
					// An item counts only when it has a type attribute, and that attribute gives
					// its type.
					if (t.equals("item")) {
						final Matcher it = itemType.matcher(m.group(2));
						if (!it.find()) {
							continue;
						}
						t = it.group(1);
					}
					// string-array and integer-array both count as array.
					add(defined, t.replaceAll(".*-array", "array"), m.group(3));
				}
			}
		}

		final File out = new File(args[2]);
		out.getParentFile().mkdirs();
		final PrintWriter w = new PrintWriter(out, "UTF-8");
		w.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>");
		for (String name : ids.get("id").keySet()) {
			w.println("\t<item type=\"id\" name=\"" + name + "\"/>");
		}
		for (Map.Entry<String, Map<String, String>> type : ids.entrySet()) {
			// Id names come from R itself, sorted; other types use the names found under res, and
			// a type with none is skipped.
			final TreeSet<String> names = type.getKey().equals("id") ? new TreeSet<String>(type.getValue().keySet()) : defined.get(type.getKey());
			if (names == null) {
				continue;
			}
			for (String name : names) {
				// R's field names have underscores where resource names have dots, so style
				// Theme.Dark looks up Theme_Dark.
				final String id = type.getValue().get(name.replace('.', '_'));
				if (id != null) {
					w.println("\t<public type=\"" + type.getKey() + "\" name=\"" + name + "\" id=\"" + id + "\"/>");
				}
			}
		}
		w.println("</resources>");
		w.close();
	}

	/**
	 * Duplicate names collapse in the set.
	 */
	private static void add(Map<String, TreeSet<String>> defined, String type, String name) {
		if (!defined.containsKey(type)) {
			defined.put(type, new TreeSet<String>());
		}
		defined.get(type).add(name);
	}
}
