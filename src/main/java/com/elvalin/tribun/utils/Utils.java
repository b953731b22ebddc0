package com.elvalin.tribun.utils;

import com.elvalin.tribun.models.Author;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * JSON conversions, on Gson, and date parsing.
 */
public class Utils {

    public static String convertToJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> String convertListToJson(List<T> list) {
        return new Gson().toJson(list);
    }

    /**
     * null for "" and for JSON that does not parse.
     */
    public static <T> T convertToModel(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static ArrayList<Author> convertJsonToList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<Author>>() {
        }.getType());
    }

    /**
     * Parses with English day and month names; 0 when the date does not parse.
     */
    public static long getTimeMillisFromDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
