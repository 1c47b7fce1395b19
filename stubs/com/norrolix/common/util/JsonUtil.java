// Stand-in for the maker's common library class com.norrolix.common.util.JsonUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/**
 * JSON helpers over Gson: single values to JSON text, and reading the rows of an exported file,
 * which is an array of row objects, either bare or as the one member of an object named after
 * the table: [{...}, ...] or {"T": [{...}, ...]}.
 */
public class JsonUtil {

	/** The file is not an array of row objects */
	private static final int ERR_FORMAT = 7001;
	/** A value does not convert to its column's class */
	private static final int ERR_CONVERT = 7002;

	private static final Gson GSON = builder().create();
	private static final Gson GSON_NO_HTML_ESCAPING = builder().disableHtmlEscaping().create();

	/**
	 * Thrown while reading rows; getErrCode() is 7001 for a malformed file and 7002 for a value
	 * that does not convert (getErrData() the value, getErrType() the class wanted).
	 */
	public static class ReadJsonException extends RuntimeException {

		private static final long serialVersionUID = 1L;

		private final int errCode;
		private final Object errData;
		private final String errType;

		private ReadJsonException(int errCode, Object errData, String errType, String message, Throwable cause) {
			super(message, cause);
			this.errCode = errCode;
			this.errData = errData;
			this.errType = errType;
		}

		public int getErrCode() {
			return errCode;
		}

		public Object getErrData() {
			return errData;
		}

		public String getErrType() {
			return errType;
		}
	}

	private static GsonBuilder builder() {
		// dates as their JDBC text (2024-01-31, 12:00:00, 2024-01-31 12:00:00.0), so they read back
		return new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().registerTypeHierarchyAdapter(Date.class, new JsonSerializer<Date>() {
			public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
				if (src instanceof java.sql.Date || src instanceof java.sql.Time || src instanceof java.sql.Timestamp) {
					return new JsonPrimitive(src.toString());
				}
				return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(src));
			}
		});
	}

	/**
	 * @param disableHtmlEscaping leave <, >, &, = and ' as they are instead of \\u003c etc.
	 */
	public static String toJson(Object value, boolean disableHtmlEscaping) {
		return (disableHtmlEscaping ? GSON_NO_HTML_ESCAPING : GSON).toJson(value);
	}

	/**
	 * Opens the file and steps into its row array.
	 * @return the reader handle for rowFromJson/rowFromJsonNeo/closeJsonReader
	 */
	public static Object getJsonReader(Reader reader) {
		JsonReader in = new JsonReader(reader);
		try {
			if (in.peek() == JsonToken.BEGIN_OBJECT) {
				in.beginObject();
				in.nextName();
			}
			in.beginArray();
		} catch (IOException | IllegalStateException e) {
			throw new ReadJsonException(ERR_FORMAT, null, null, e.getMessage(), e);
		}
		return in;
	}

	/**
	 * Reads the next row as the given class (a Map keeps the file's key order).
	 * @return the row, or null after the last one
	 */
	public static Map<?, ?> rowFromJson(Object jsonReader, Class<?> classOfRow) {
		JsonObject row = nextRow((JsonReader) jsonReader);
		if (row == null) {
			return null;
		}
		try {
			return (Map<?, ?>) GSON.fromJson(row, classOfRow);
		} catch (JsonParseException e) {
			throw new ReadJsonException(ERR_CONVERT, row.toString(), classOfRow.getName(), e.getMessage(), e);
		}
	}

	/**
	 * Reads the next row; the i-th value is converted to classOfRow[i] (a JSON array to byte[],
	 * a number or text to the numeric classes, anything to String). Values past the classes,
	 * and those for classes Gson cannot build (java.sql.Struct, Array), stay as their text.
	 * @return the row by column name in file order, or null after the last one
	 */
	public static LinkedHashMap<String, Object> rowFromJsonNeo(Object jsonReader, Class<?>[] classOfRow) {
		JsonObject row = nextRow((JsonReader) jsonReader);
		if (row == null) {
			return null;
		}
		LinkedHashMap<String, Object> result = new LinkedHashMap<String, Object>();
		int i = 0;
		for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
			JsonElement value = entry.getValue();
			Class<?> cls = i < classOfRow.length ? classOfRow[i] : String.class;
			i++;
			if (value.isJsonNull()) {
				result.put(entry.getKey(), null);
			} else if (cls == String.class || cls.isInterface()) {
				result.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
			} else {
				try {
					result.put(entry.getKey(), GSON.fromJson(value, cls));
				} catch (JsonParseException | NumberFormatException e) {
					throw new ReadJsonException(ERR_CONVERT, value.isJsonPrimitive() ? value.getAsString() : value.toString(), cls.getSimpleName(), e.getMessage(), e);
				}
			}
		}
		return result;
	}

	public static void closeJsonReader(Object jsonReader) {
		if (jsonReader != null) {
			try {
				((JsonReader) jsonReader).close();
			} catch (IOException e) {
				// nothing more to release
			}
		}
	}

	private static JsonObject nextRow(JsonReader in) {
		try {
			JsonToken token = in.peek();
			if (token == JsonToken.END_ARRAY) {
				in.endArray();
				return null;
			}
			if (token == JsonToken.END_OBJECT || token == JsonToken.END_DOCUMENT) {
				return null;
			}
			JsonElement element = JsonParser.parseReader(in);
			if (!element.isJsonObject()) {
				throw new ReadJsonException(ERR_FORMAT, element.toString(), null, "Not a row object: " + element, null);
			}
			return element.getAsJsonObject();
		} catch (IOException | JsonParseException | IllegalStateException e) {
			throw new ReadJsonException(ERR_FORMAT, null, null, e.getMessage(), e);
		}
	}
}
