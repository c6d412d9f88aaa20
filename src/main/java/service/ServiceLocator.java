package service;

public interface ServiceLocator {
}
