/*
 * A subclass supplies only the DAO and a wrapper for one kind of task. The handler list is built
 * lazily by reload. Saves and deletes match cached entries by record id. Every method that touches
 * the list synchronizes on the manager, so a database write and the matching cache update are not
 * interleaved with other calls.
 */
package common;

import com.pl.getaway.db.situation.HandlerSaver;
import com.pl.getaway.situation.SituationHandler;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one kind of task once and keeps it; saveHandler and deleteHandler write through to the
 * database, reload reads it again.
 */
public abstract class HandlerManager<S extends HandlerSaver, H extends SituationHandler<S>> {
    private List<H> handlers;

    protected abstract AbstractDao<S, Long> dao();

    protected abstract H wrap(S saver);

    /**
     * A copy, so callers may save or delete while they iterate.
     */
    public synchronized List<H> getHandlers() {
        if (handlers == null) {
            reload();
        }
        return new ArrayList<>(handlers);
    }

    public synchronized void reload() {
        List<H> loaded = new ArrayList<>();
        for (S saver : dao().loadAll()) {
            loaded.add(wrap(saver));
        }
        // The new list replaces the old one in a single assignment; copies already handed out by
        // getHandlers keep the old handlers.
        handlers = loaded;
    }

    public synchronized void saveHandler(H handler) {
        dao().insertOrReplace(handler.getHandlerSaver());
        // This runs after insertOrReplace, so a new record already has its id when it is matched.
        // For example, if id 5 is already cached, that entry is replaced; if id 9 is not cached,
        // it is appended.
        int index = indexOf(handler);
        if (index < 0) {
            handlers.add(handler);
        } else {
            handlers.set(index, handler);
        }
    }

    public synchronized void deleteHandler(H handler) {
        dao().delete(handler.getHandlerSaver());
        int index = indexOf(handler);
        if (index >= 0) {
            handlers.remove(index);
        }
    }

    private int indexOf(H handler) {
        // saveHandler or deleteHandler may be the first call. Because the database write has
        // already happened, the freshly loaded list already shows it: a saved row is found and
        // replaced, and a deleted row is simply not found.
        if (handlers == null) {
            reload();
        }
        Long id = handler.getHandlerSaver().getId();
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).getHandlerSaver().getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
