/*
 * Converts between Java objects and JSON through one static Jackson mapper shared by every method.
 * Each conversion family has one working method: convertNode for trees, readValue for a parser
 * plus class, and readValue for a parser plus TypeReference. The other methods of the same shape
 * only forward to it. Only toJson and the String fromJson turn Jackson's checked errors into
 * something else: null after a log line, or an unchecked IllegalArgumentException.
 */
package com.pelvelix.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Json工具（Jackson 2）
 * <p>
 * One shared ObjectMapper. Properties the entity classes don't know are skipped, so extra fields
 * in a server answer don't fail the parse. The callers use several names for the same three
 * operations: JsonNode -> object, JsonParser -> object, JsonParser -> generic type.
 */
public class JsonUtils {

    /**
     * Log tag passed to LogUtils when serialization fails.
     */
    private static final String TAG = "JsonUtils";

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * getMapper and getObjectMapper return the same shared instance, so reconfiguring it through
     * either changes how every method here reads and writes.
     */
    public static ObjectMapper getMapper() {
        return mapper;
    }

    public static ObjectMapper getObjectMapper() {
        return mapper;
    }

    /**
     * 对象转json字符串；失败时记录日志并返回null，不抛受检异常
     */
    public static String toJson(Object obj) {
        try {
            // A null obj is written by Jackson as the four-character text null, not returned as a
            // Java null.
            return mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            LogUtils.logError(TAG, "toJson failed: " + e.getMessage());
            return null;
        }
    }

    // ---------- JsonNode -> 对象 ----------

    public static <T> T convertNode(JsonNode node, Class<T> clazz) throws IOException {
        // Maps an already-parsed tree onto clazz; the five methods below call only this, so a
        // change here reaches all of them.
        return mapper.treeToValue(node, clazz);
    }

    public static <T> T treeToObject(JsonNode node, Class<T> clazz) throws IOException {
        return convertNode(node, clazz);
    }

    public static <T> T treeToValue(JsonNode node, Class<T> clazz) throws IOException {
        return convertNode(node, clazz);
    }

    public static <T> T toObject(JsonNode node, Class<T> clazz) throws IOException {
        return convertNode(node, clazz);
    }

    public static <T> T readNode(JsonNode node, Class<T> clazz) throws IOException {
        return convertNode(node, clazz);
    }

    /**
     * fromJson is overloaded for JsonNode, String and JsonParser sources, so a call with an
     * untyped null first argument and a Class does not compile as ambiguous; cast the null to pick
     * one.
     */
    public static <T> T fromJson(JsonNode node, Class<T> clazz) throws IOException {
        return convertNode(node, clazz);
    }

    // ---------- json字符串 -> 对象（旧版页面用；多数调用处不在try中，失败抛未受检异常） ----------

    public static <T> T fromJson(String json, Class<T> clazz) {
        // JsonProcessingException extends IOException, so malformed text is caught here too and
        // leaves as an IllegalArgumentException with the Jackson error as its cause.
        try {
            return mapper.readValue(json, clazz);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---------- JsonParser -> 对象 ----------

    public static <T> T readValue(JsonParser parser, Class<T> clazz) throws IOException {
        // Reads the next value from the parser's current position and advances the parser past it,
        // so two calls read two consecutive values.
        return mapper.readValue(parser, clazz);
    }

    public static <T> T fromJson(JsonParser parser, Class<T> clazz) throws IOException {
        return readValue(parser, clazz);
    }

    public static <T> T parseByClass(JsonParser parser, Class<T> clazz) throws IOException {
        return readValue(parser, clazz);
    }

    public static <T> T parseObject(JsonParser parser, Class<T> clazz) throws IOException {
        return readValue(parser, clazz);
    }

    public static <T> T readParser(JsonParser parser, Class<T> clazz) throws IOException {
        return readValue(parser, clazz);
    }

    // ---------- JsonParser -> 泛型类型 ----------

    public static <T> T readValue(JsonParser parser, TypeReference<T> type) throws IOException {
        // The TypeReference keeps generic arguments, so new TypeReference<List<OrderData>>(){}
        // yields OrderData elements instead of the maps a raw List.class would produce.
        return mapper.readValue(parser, type);
    }

    public static <T> T fromJson(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T parseByType(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T readTypedValue(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T readValueOfType(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T readParserAsType(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T parseType(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }

    public static <T> T parseToType(JsonParser parser, TypeReference<T> type) throws IOException {
        return readValue(parser, type);
    }
}
