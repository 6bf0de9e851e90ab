package com.beldebex.remote.managers.internet.events;

/**
 * Событие сохранения ВДСЛ интерфейа
 */
public class VdslSaveEvent {

    /**
     * Behaves the same as the implicit default constructor; the event carries no data.
     */
    public VdslSaveEvent() {
        super();
    }
}
