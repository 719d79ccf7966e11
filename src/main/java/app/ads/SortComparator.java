/*
 * Comparator with two orders chosen by kind. Kind 0 compares string keys by their leading integer.
 * Any other kind compares byte arrays first by length, then by the first byte that differs.
 */
package app.ads;

import com.zenrarix.unhideitpro.FullscreenActivity;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                // Keys are ordered by their numeric prefix before the first '_'
                int flags = FullscreenActivity.NO_FLAGS;
                // For example, "3_a" against "12_b" gives 3 - 12 = -9. Keys with equal prefixes
                // compare as 0, so a TreeMap keeps only one of them.
                return Integer.parseInt(((String) a).split("_")[0]) - Integer.parseInt(((String) b).split("_")[0]);
            }
            default: {
                byte[] l = (byte[]) a;
                byte[] r = (byte[]) b;
                if (l.length != r.length) {
                    return l.length - r.length;
                }
                for (int i = 0; i < l.length; i++) {
                    if (l[i] != r[i]) {
                        // Bytes compare as signed values, so a byte of -128 sorts before a byte of
                        // 1.
                        return l[i] - r[i];
                    }
                }
                return 0;
            }
        }
    }
}
