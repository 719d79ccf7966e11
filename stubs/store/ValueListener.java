package store;

import support.Holder;

/**
 * Stand-in for the Firebase Realtime Database: gets the value at a reference (a Holder of a
 * tree.Node), or why it could not be read.
 */
public interface ValueListener {
    void onData(Holder snapshot);

    void onFailure(ReadError error);
}
