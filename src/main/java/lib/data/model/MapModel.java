package lib.data.model;

import java.util.HashMap;

/**
 * A JSON object of any fields, sent as a request's JSON body.
 */
public class MapModel extends HashMap<String, Object> {
}
