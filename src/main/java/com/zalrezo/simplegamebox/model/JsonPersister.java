/*
 * ORMLite persister that stores a List field as one string column of JSON text through Jackson.
 * ORMLite gets the shared instance from getSingleton. Writing serializes with the static
 * ObjectMapper, and reading parses the text back as a plain List, so elements come back as
 * Jackson's default types such as maps, strings and numbers, not as model classes. Null stays null
 * in both directions, and Jackson IO errors become SQLExceptions that name the field.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.j256.ormlite.misc.SqlExceptionUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 把列表以 JSON 文本存进一列（ORMLite 的 persisterClass）。
 */
public class JsonPersister extends StringType {
	private static final JsonPersister singleton = new JsonPersister();
	private static final ObjectMapper mapper = new ObjectMapper();

	private JsonPersister() {
		super(SqlType.STRING, new Class<?>[] { List.class });
	}

	public static JsonPersister getSingleton() {
		return singleton;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		try {
			return javaObject == null ? null : mapper.writeValueAsString(javaObject);
		} catch (IOException e) {
			throw SqlExceptionUtil.create("could not write " + fieldType, e);
		}
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
		try {
			return sqlArg == null ? null : mapper.readValue((String) sqlArg, List.class);
		} catch (IOException e) {
			throw SqlExceptionUtil.create("could not read " + fieldType, e);
		}
	}
}
