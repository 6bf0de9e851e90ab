package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее о полученных настройках ограничения доступа по умолчанию
 */

public class GetDefaultPolicyEvent {
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public final Boolean isAccessDeny;

    public GetDefaultPolicyEvent(Boolean isAccessDeny) {
        this.isAccessDeny = isAccessDeny;
    }
}
