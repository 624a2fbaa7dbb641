/*
 * Holds trigger event names in one mutable field, empty until CampaignRepository.syncCampaigns
 * replaces it after storing a sync.
 */
package app.rtt.campaign.repository;

import java.util.Set;

import kotlin.collections.EmptySet;

import org.jetbrains.annotations.NotNull;

/**
 * Cache of the trigger events.
 */
public final class TriggerEventCache {

    @NotNull
    public Set<String> triggerEvents = EmptySet.INSTANCE;
}
