/*
 * Reads and writes a Palabra as one flat JSON object holding an integer ID and seven string
 * fields. parse walks the object's fields, and parseField fills the field whose name matches
 * exactly, including case. Names that match nothing are passed over, and any object or array they
 * hold is skipped. serialize writes ID unconditionally and each string only when it is non-null.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Palabra$$JsonObjectMapper extends JsonMapper<Palabra> {

  public Palabra parse(JsonParser jsonParser) throws IOException {
    Palabra object = new Palabra();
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

  public void parseField(Palabra object, String fieldName, JsonParser jsonParser) throws IOException {
    // The key is upper-case "ID", so a lower-case "id" in the input is ignored.
    if ("ID".equals(fieldName)) {
      // getValueAsInt converts a numeric string such as "42" to 42. It yields 0 for values it
      // cannot convert, such as null or "abc".
      object.ID = jsonParser.getValueAsInt();
    } else if ("category".equals(fieldName)) {
      object.category = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      object.image = jsonParser.getValueAsString(null);
    } else if ("image_text".equals(fieldName)) {
      object.image_text = jsonParser.getValueAsString(null);
    } else if ("image_text_en".equals(fieldName)) {
      object.image_text_en = jsonParser.getValueAsString(null);
    } else if ("time".equals(fieldName)) {
      object.time = jsonParser.getValueAsString(null);
    } else if ("word".equals(fieldName)) {
      object.word = jsonParser.getValueAsString(null);
    } else if ("word_en".equals(fieldName)) {
      object.word_en = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Palabra object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // ID is a primitive with no null state, so it is always written. A Palabra parsed from input
    // without ID comes back out as "ID":0.
    jsonGenerator.writeNumberField("ID", object.ID);
    if (object.category != null) {
      jsonGenerator.writeStringField("category", object.category);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.image_text != null) {
      jsonGenerator.writeStringField("image_text", object.image_text);
    }
    if (object.image_text_en != null) {
      jsonGenerator.writeStringField("image_text_en", object.image_text_en);
    }
    if (object.time != null) {
      jsonGenerator.writeStringField("time", object.time);
    }
    if (object.word != null) {
      jsonGenerator.writeStringField("word", object.word);
    }
    if (object.word_en != null) {
      jsonGenerator.writeStringField("word_en", object.word_en);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
