package com.brareren.audit2.responses.questionlist

/**
 * An option of a question in QuestionListResponse: the same shape as QuestionOptionsItem.
 */
typealias QuestionOptionsItemm = QuestionOptionsItem
