package json;

/**
 * One record of a JSON list (an FAQ or a section), read by key.
 */
public class JsonRecord extends JsonParams {
}
