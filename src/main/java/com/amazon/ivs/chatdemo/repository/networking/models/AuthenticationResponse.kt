package com.amazon.ivs.chatdemo.repository.networking.models

/**
 * Reply of the chat token endpoint (ApiService.authenticate). Nothing in the app reads it yet.
 */
class AuthenticationResponse
