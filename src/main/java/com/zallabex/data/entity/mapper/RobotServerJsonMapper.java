/*
 * Parses a server JSON reply into a CommonResultEntity, using one Gson instance kept for the
 * mapper's lifetime.
 */
package com.zallabex.data.entity.mapper;

import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON Parsing class
 *
 */

public class RobotServerJsonMapper {

    private final Gson gson;

    /**
     * Constructor of the class.
     */
    public RobotServerJsonMapper() {
        gson = new Gson();
    }


    /**
     * Gson returns null when the input is null or empty, so callers must handle a null entity as
     * well as the declared JsonSyntaxException for malformed text.
     */
    public CommonResultEntity transformCommonResultMapper(String jsonObject) throws JsonSyntaxException {
        try {
            final Type commonResType = new TypeToken<CommonResultEntity>() {
            }.getType();
            CommonResultEntity resEntity =  gson.fromJson(jsonObject, commonResType);

            return resEntity;
        } catch (JsonSyntaxException jsonException) {
            throw jsonException;
        }
    }

}
