package sorting;

import app.model.TransactionRecord;

import java.util.Comparator;

/**
 * Orders transactions newest first by their time stamp; one without a time goes last.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(time((TransactionRecord) second), time((TransactionRecord) first));
    }

    private static long time(TransactionRecord record) {
        Object stamp = record.gettS();
        return stamp instanceof Number ? ((Number) stamp).longValue() : Long.MIN_VALUE;
    }
}
