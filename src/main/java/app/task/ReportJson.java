package app.task;

import codec.Encoder;

/**
 * The JSON encoder crash reports are written with before they are sent.
 */
public final class ReportJson {
    public static final Encoder ENCODER = new Encoder();

    private ReportJson() {
    }
}
