/*
 * Maps the outer object whose only handled key, data, holds a LanguageDataResponse. Parsing runs
 * top down: this mapper, then the data mapper, then one Language mapper call per list element.
 * Other keys are skipped. serialize mirrors the same nesting and leaves out data when it is null.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LanguageResponse$$JsonObjectMapper extends JsonMapper<LanguageResponse> {
  /**
   * Obtained once through LoganSquare and used for data in both directions.
   */
  private static final JsonMapper<LanguageDataResponse> COM_LORSATIX_BE_LANGUAGEDATARESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(LanguageDataResponse.class);

  public LanguageResponse parse(JsonParser jsonParser) throws IOException {
    LanguageResponse object = new LanguageResponse();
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

  public void parseField(LanguageResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The nested mapper starts on the parser's current START_OBJECT and returns with the parser
      // on its END_OBJECT, so the loop's skipChildren has nothing left to skip. A JSON null here
      // gives null.
      object.data = COM_LORSATIX_BE_LANGUAGEDATARESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(LanguageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_LORSATIX_BE_LANGUAGEDATARESPONSE__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
