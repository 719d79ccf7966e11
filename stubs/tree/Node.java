package tree;

import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database: a snapshot node; content is its key and value.
 */
public final class Node {
    public final Map.Entry<String, Object> content;

    public Node(Map.Entry<String, Object> content) {
        this.content = content;
    }
}
