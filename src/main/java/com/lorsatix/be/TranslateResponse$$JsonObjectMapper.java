/*
 * Maps the top-level object whose data key holds a TranslateDataResponse. A full read runs this
 * mapper, then the data mapper, then the Translation mapper once per array element. Keys other
 * than data are skipped, and on output data is left out when it is null.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TranslateResponse$$JsonObjectMapper extends JsonMapper<TranslateResponse> {
  /**
   * Looked up once through LoganSquare and reused for every parse and serialize of data.
   */
  private static final JsonMapper<TranslateDataResponse> COM_LORSATIX_BE_TRANSLATEDATARESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TranslateDataResponse.class);

  public TranslateResponse parse(JsonParser jsonParser) throws IOException {
    TranslateResponse object = new TranslateResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, for example an array, is skipped and parse returns
    // null rather than throwing.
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

  public void parseField(TranslateResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      object.data = COM_LORSATIX_BE_TRANSLATEDATARESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(TranslateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_LORSATIX_BE_TRANSLATEDATARESPONSE__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
