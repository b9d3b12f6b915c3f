package io.zalsarix.feature.contractsigning.impl.domain

/**
 * Interactor for managing the contract signing process.
 *
 * This interactor fetches the questionnaire PDF and signs the contract.
 */
interface ContractSigningInteractor {
    /**
     * Fetches the questionnaire document in PDF format.
     *
     * @return A [ByteArray] with the binary content of the PDF.
     */
    suspend fun getQuestionnairePdf(): ByteArray?

    /**
     * Signs the contract.
     *
     * @param walletId Identifier passed to the repository when signing.
     * @return The result returned by the repository.
     */
    suspend fun signContract(walletId: String?): Any?
}
