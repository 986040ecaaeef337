package radar;

/**
 * One dot of the radar loading animation: where it is (angle in degrees, distance from the
 * centre), how big it is and how fast it moves out.
 */
public class RadarPoint {

    public float angle;
    public float distance;
    public float size;
    public float speed;
}
