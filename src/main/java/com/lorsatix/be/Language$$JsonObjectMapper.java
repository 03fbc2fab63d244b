/*
 * Reads and writes a Language as a flat JSON object with two string fields, language and name.
 * parse steps through the object's fields and passes each one to parseField. serialize writes a
 * field only when it is non-null, and writes the braces only when asked. Other mappers obtain this
 * one through LoganSquare when a Language is nested in their data.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Language$$JsonObjectMapper extends JsonMapper<Language> {

  public Language parse(JsonParser jsonParser) throws IOException {
    Language object = new Language();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(Language object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("language".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value. It
      // gives the text of any other scalar, so the number 5 becomes "5".
      object.language = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      object.name = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Language object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.language != null) {
      jsonGenerator.writeStringField("language", object.language);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
