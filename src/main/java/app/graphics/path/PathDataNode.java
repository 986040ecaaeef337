package app.graphics.path;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of SVG path data (a letter and its numbers), parsed by AndroidX's PathParser.
 */
public final class PathDataNode {

    public final PathParser.PathDataNode node;

    public PathDataNode(PathParser.PathDataNode node) {
        this.node = node;
    }

    /** Adds the commands of the nodes, in order, to the path. */
    public static void appendToPath(PathDataNode[] nodes, Path path) {
        if (nodes == null || path == null) {
            return;
        }
        PathParser.PathDataNode[] raw = new PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            raw[i] = nodes[i].node;
        }
        PathParser.PathDataNode.nodesToPath(raw, path);
    }
}
