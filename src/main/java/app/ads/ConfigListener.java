/*
 * Adapts a value read to a PrefSaver. On success it takes the node content from the snapshot and
 * converts it to the type chosen by mode. On failure it saves null. One class serves several
 * reads, told apart only by the mode given at construction.
 */
package app.ads;

import java.util.HashMap;

import mapping.ValueMapper;
import store.ReadError;
import store.ValueListener;
import support.Holder;
import tree.Node;

public final class ConfigListener implements ValueListener {
    public final int mode;
    public final PrefSaver result;

    public ConfigListener(PrefSaver prefSaver, int mode) {
        this.mode = mode;
        this.result = prefSaver;
    }

    @Override
    public final void onFailure(ReadError error) {
        // Every mode saves null, so the saver cannot tell a failed read from a stored null value.
        switch (this.mode) {
            case 0:
                this.result.save(null);
                return;
            case 1:
                this.result.save(null);
                return;
            case 2:
                this.result.save(null);
                return;
            default:
                this.result.save(null);
                return;
        }
    }

    // Mode 0 passes on a map, modes 1 and 2 a string, any other mode an integer
    @Override
    public final void onData(Holder snapshot) {
        switch (this.mode) {
            case 0:
                // The raw content is cast straight to HashMap without ValueMapper, so a non-map
                // value throws ClassCastException here.
                HashMap map = (HashMap) ((Node) snapshot.value).content.getValue();
                this.result.save(map);
                return;
            case 1:
                String text = (String) ValueMapper.map(((Node) snapshot.value).content.getValue(), String.class);
                this.result.save(text);
                return;
            case 2:
                String otherText = (String) ValueMapper.map(((Node) snapshot.value).content.getValue(), String.class);
                this.result.save(otherText);
                return;
            default:
                // Any mode other than 0, 1 or 2, for example 3 or -1, lands here and is converted
                // to Integer.
                Integer number = (Integer) ValueMapper.map(((Node) snapshot.value).content.getValue(), Integer.class);
                this.result.save(number);
                return;
        }
    }
}
