/*
 * Defines a RestException with the fixed code 174 and no other data.
 */
package io.zalsarix.lib.core.error.models

import io.zalsarix.exception.RestException

class ContractSigningRequiredException : RestException(174)
