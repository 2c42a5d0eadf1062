package com.galvetia.common.util;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the maker's JSON helpers (com.galvetia.common.util.JsonUtil):
 * only the member this project calls, handed on to Jackson 1.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static void putValue(ObjectNode node, String fieldName, int value) {
        node.put(fieldName, value);
    }
}
