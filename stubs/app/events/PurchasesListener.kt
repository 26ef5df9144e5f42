// Stand-in for Play Billing's PurchasesUpdatedListener as the billing broadcast role takes it.
package app.events

interface PurchasesListener
