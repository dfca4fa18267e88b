package adsdk

/**
 * The callback of a full-screen ad (app open), which is loaded first and shown later
 * (imported also as adcore.AdShowCallback).
 */
open class AdShowCallback : AdCallback()
