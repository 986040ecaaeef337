package com.live.videochat.module.discovery;

import pages.BasePage;

/**
 * Adds nothing to BasePage; it exists as a distinct page type.
 */
public final class DiscoveryPage extends BasePage {
}
