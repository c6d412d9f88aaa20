package service;

public class ServiceListener {
}
