package storebilling

/** Test code only: makes the billing stand-in let purchases through, or answer unpaid again. */
fun setStoreBillingPaid(paid: Boolean) {
    StoreBilling.paid = paid
    if (!paid) StoreBilling.owned.clear()
}
